package sources;

/** A fixed string value, such as an SDK version (library glue, used by ProxyAdapter). */
public final class StringSource {
    public final String value;

    public StringSource(String value) {
        this.value = value;
    }
}
