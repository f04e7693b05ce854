package androidx.emoji2.text;

/** A handle of a background loader that NoOpCallbacks may be built for; it carries nothing. */
public final class t_2 {
}
