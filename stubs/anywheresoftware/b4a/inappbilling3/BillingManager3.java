// Plain stand-in (not rebuilt) of the B4A in-app billing library: no billing service, so no purchase is ever made
// (unpaid); Prchase is the purchase record the code reads (its original JSON).
package anywheresoftware.b4a.inappbilling3;

public class BillingManager3 {
    public static class Prchase {
        private final String originalJson;

        public Prchase(String originalJson) {
            this.originalJson = originalJson;
        }

        public String getOriginalJson() {
            return originalJson;
        }
    }
}
