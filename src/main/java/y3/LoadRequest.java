package y3;

/** A page load request. */
public interface LoadRequest {
}
