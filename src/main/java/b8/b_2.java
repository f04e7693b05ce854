package b8;

/** A call made on a connected client; o(client, completion) runs it and completes the task source. */
public interface b_2 {
    void o(i_2 client, Object completion);
}
