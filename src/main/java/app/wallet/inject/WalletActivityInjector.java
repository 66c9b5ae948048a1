package app.wallet.inject;

/**
 * Component type the wallet activity's generated component is cast to on injection.
 */
public interface WalletActivityInjector {
}
