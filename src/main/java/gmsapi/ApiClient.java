package gmsapi;

/**
 * A client of a Google Play services API.
 */
public interface ApiClient {
}
