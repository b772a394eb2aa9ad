package unnamed;

import java.util.ArrayDeque;

/** The queue of tasks an event loop runs in order. */
public class TaskDeque extends ArrayDeque {
}
