/*
 * Holds five named marker constants for select states, results and parameters. Each is a
 * TaggedDispatcher built with 26 and its own name, and each is one shared static instance.
 */
package coroutines.select;

import app.dispatch.TaggedDispatcher;

public abstract class SelectSymbols {
    public static final TaggedDispatcher STATE_REG = new TaggedDispatcher(26, "STATE_REG");
    public static final TaggedDispatcher STATE_COMPLETED = new TaggedDispatcher(26, "STATE_COMPLETED");
    public static final TaggedDispatcher STATE_CANCELLED = new TaggedDispatcher(26, "STATE_CANCELLED");
    public static final TaggedDispatcher NO_RESULT = new TaggedDispatcher(26, "NO_RESULT");
    public static final TaggedDispatcher PARAM_CLAUSE_0 = new TaggedDispatcher(26, "PARAM_CLAUSE_0");
}
