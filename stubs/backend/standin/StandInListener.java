package standin;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Surefire run listener (pom.xml): starts the backend stand-in in the test JVM before any test, so
 * before Robolectric's sandbox. {@code -Dstandin.start=external} leaves it to a stand-in started by hand.
 */
public class StandInListener extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        if (!"external".equals(System.getProperty("standin.start"))) StandIn.startOnce();
    }
}
