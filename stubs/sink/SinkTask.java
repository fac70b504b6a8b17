// Stands in for the ad SDK's dispatch job: target = the registry the value goes to.
package sink;

public class SinkTask {
    public final ResponseSink target;

    public SinkTask(ResponseSink target) {
        this.target = target;
    }
}
