package pdt.info

import app.R
import app.format.StringResources
import app.pdt.repository.ServiceAreaRepository

public class PdtInfoLoader(
    private final val resources: StringResources,
    private final val pdtRepository: ServiceAreaRepository
) {
    /**
     * Refreshes the service area on every call; the placeholder match is case-sensitive and
     * replaces each occurrence.
     */
    public suspend fun loadPdtInfo(): PdtInfo {
        val pdt = pdtRepository.refreshServiceArea(true)
        // Puts the current PDT value in place of the placeholder in the localized text
        return PdtInfo(
            pdt,
            resources.getText(R.string.delivery_pdt_info).replace(resources.getText(R.string.placeholder_pdt), pdt.toString(), false)
        )
    }
}
