package format;

/**
 * The messages of the index checks: each %s of the template takes the next argument in turn;
 * arguments left over are appended in square brackets.
 */
public final class BundleFactory {

    private BundleFactory() {
    }

    public static String format(String template, Object... args) {
        StringBuilder out = new StringBuilder(template.length() + 16 * args.length);
        int start = 0;
        int i = 0;
        // For format("a %s b %s", 1) the loop fills the first slot and stops, giving "a 1 b %s";
        // for format("x %s", 1, 2) the spare 2 is appended, giving "x 1 [2]"; a null argument
        // appends "null".
        while (i < args.length) {
            int at = template.indexOf("%s", start);
            if (at == -1) {
                break;
            }
            out.append(template, start, at).append(args[i++]);
            start = at + 2;
        }
        out.append(template, start, template.length());
        if (i < args.length) {
            out.append(" [").append(args[i++]);
            while (i < args.length) {
                out.append(", ").append(args[i++]);
            }
            out.append(']');
        }
        return out.toString();
    }

    public static String formatMessage(String template, Object... args) {
        return format(template, args);
    }
}
