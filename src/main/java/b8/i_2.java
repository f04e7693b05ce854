package b8;

/** A connected API client a remote call runs against. */
public interface i_2 {
}
