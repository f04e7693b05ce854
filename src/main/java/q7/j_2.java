package q7;

/**
 * Session events for analytics: g starting, a started, i ending, d ended, e start failed,
 * h resuming, f resumed, k resume failed, l suspended.
 */
public interface j_2 {
    void a(h_2 session, String sessionId);
    void d(h_2 session, int error);
    void e(h_2 session, int error);
    void f(h_2 session, boolean wasSuspended);
    void g(h_2 session);
    void h(h_2 session, String sessionId);
    void i(h_2 session);
    void k(h_2 session, int error);
    void l(h_2 session, int reason);
}
