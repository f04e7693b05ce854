package q7;

/** A cast session as the analytics listener sees it. */
public class h_2 {
}
