// Stand-in for sqip.Callback (Square In-App Payments SDK, served by no registry): a result callback.
package sqip;

public interface Callback<T> {
    void onResult(T result);
}
