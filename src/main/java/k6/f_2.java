package k6;

/** TransportScheduleCallback (library glue for the merged class com.applovin.exoplayer2.e.i.a0_2). */
public interface f_2 {
    void a(Exception error);
}
