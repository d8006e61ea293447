/*
 * ResultCompleter with no added members; the tests read its outcome through getNow.
 */
package tasks;

import concurrent.ResultCompleter;

public class TaskCompletion extends ResultCompleter {
}
