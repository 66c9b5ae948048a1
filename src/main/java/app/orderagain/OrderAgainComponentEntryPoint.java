/*
 * Empty interface that OrderAgainActivityListener casts the activity's generated component to.
 */
package app.orderagain;

public interface OrderAgainComponentEntryPoint {
}
