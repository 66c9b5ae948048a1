/*
 * Synchronous contract that supplies the fallback country and takes no input.
 */
package app.country

import app.country.model.Country

interface GetDefaultCountry {
    operator fun invoke(): Country
}
