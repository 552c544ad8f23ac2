package co.dorbetor.dorbetor

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Gives the test JVM a default handler for exceptions on the app's background threads. Without one, Crashlytics' handler
 * ends the JVM (System.exit) and surefire loses every result; with it, the exception is printed and the test goes on.
 */
class UncaughtExceptionsListener : RunListener() {
    override fun testRunStarted(description: Description?) {
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> println("uncaught in $thread: $error") }
    }
}
