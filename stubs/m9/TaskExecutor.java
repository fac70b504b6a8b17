// Stands in for Play Core's task executor type.
package m9;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
