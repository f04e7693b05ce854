package text;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/** One regex match (Kotlin's MatcherMatchResult): the whole match and its groups as strings. */
public final class RegexMatch {
    private final Matcher matcher;

    public RegexMatch(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
    }

    /** Group 0 is the whole match; an unmatched group gives "". */
    public List<String> getGroupValues() {
        List<String> values = new ArrayList<>();
        for (int i = 0; i <= matcher.groupCount(); i++) {
            String group = matcher.group(i);
            values.add(group == null ? "" : group);
        }
        return values;
    }
}
