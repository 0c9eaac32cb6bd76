/*
 * Empty marker interface that gives implementers no methods to provide.
 */
package app.lifecycle;

public interface LifecycleOwner {
}
