// Stand-in for sqip.InAppPaymentsSdk (Square In-App Payments SDK, served by no registry): holds the application id.
package sqip;

public final class InAppPaymentsSdk {
    private static String squareApplicationId;

    private InAppPaymentsSdk() {}

    public static void setSquareApplicationId(String applicationId) {
        squareApplicationId = applicationId;
    }
}
