/*
 * Holds the shared DatadogTracer instance in the property sdkCore.
 */
package app.network

internal class SdkCoreHolder(
    val sdkCore: DatadogTracer,
    feeTableContent: FeeTableContent,
)
