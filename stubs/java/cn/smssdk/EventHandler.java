// Stand-in for the Mob SMSSDK event callback (cn.smssdk.EventHandler): the one method the app
// overrides. SMSSDK calls it on a background thread.
package cn.smssdk;

public class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}
