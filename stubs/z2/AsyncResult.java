// Stand-in for the Google Mobile Ads future type (obfuscated z2.AsyncResult): a task's result.
package z2;

public interface AsyncResult {
    Object get();
}
