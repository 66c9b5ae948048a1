/*
 * Models a geolocation record: accuracy radius, coordinates, postal code, time zone, and nested
 * city, country, continent and subdivision values. The outer class and each nested class compare
 * by value over all their fields. Each builds its hash from the same fields with the multiplier
 * 31, so two records made from the same data are equal and hash alike. Nothing here validates the
 * ranges of the coordinates or the radius, and every String field is non-null.
 */
package com.zalmeza.android.fpjs_pro

import java.util.LinkedList

/**
 * subdivisions is a list, so its equality and hash depend on order. The same regions listed in a
 * different order make two records unequal.
 */
class ResolveContext(
    val accuracyRadius: Int,
    val latitude: Double,
    val longitude: Double,
    val postalCode: String,
    val timezone: String,
    val city: City,
    val country: Country,
    val continent: Continent,
    val subdivisions: LinkedList<Subdivisions>
) {
    /**
     * Equality and hash use only name, so two cities with the same name are interchangeable in
     * sets and maps.
     */
    class City(val name: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is City) return false
            if (name != other.name) return false

            return true
        }

        override fun hashCode(): Int {
            return name.hashCode()
        }

        override fun toString(): String {
            return "City(name=$name)"
        }
    }

    /**
     * Two countries are equal only when both code and name match. Their hash is code.hashCode() *
     * 31 + name.hashCode().
     */
    class Country(val code: String, val name: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Country) return false
            if (code != other.code) return false
            if (name != other.name) return false

            return true
        }

        override fun hashCode(): Int {
            var result = code.hashCode()
            result = 31 * result + name.hashCode()
            return result
        }

        override fun toString(): String {
            return "Country(code=$code, name=$name)"
        }
    }

    /**
     * Same rule as Country: both code and name must match, and the hash combines them in that
     * order.
     */
    class Continent(val code: String, val name: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Continent) return false
            if (code != other.code) return false
            if (name != other.name) return false

            return true
        }

        override fun hashCode(): Int {
            var result = code.hashCode()
            result = 31 * result + name.hashCode()
            return result
        }

        override fun toString(): String {
            return "Continent(code=$code, name=$name)"
        }
    }

    /**
     * Value equality here is what lets the subdivisions list compare its elements one by one
     * inside ResolveContext.equals.
     */
    class Subdivisions(val isoCode: String, val name: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Subdivisions) return false
            if (isoCode != other.isoCode) return false
            if (name != other.name) return false

            return true
        }

        override fun hashCode(): Int {
            var result = isoCode.hashCode()
            result = 31 * result + name.hashCode()
            return result
        }

        override fun toString(): String {
            return "Subdivisions(isoCode=$isoCode, name=$name)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResolveContext) return false

        return accuracyRadius == other.accuracyRadius &&
                latitude.compareTo(other.latitude) == 0 &&
                longitude.compareTo(other.longitude) == 0 &&
                postalCode == other.postalCode &&
                timezone == other.timezone &&
                city == other.city &&
                country == other.country &&
                continent == other.continent &&
                subdivisions == other.subdivisions
    }

    override fun hashCode(): Int {
        // Folds the fields in declaration order. For two fields a and b the result is 31 *
        // a.hashCode() + b.hashCode(), so every field that equals compares also feeds the hash.
        var result = accuracyRadius.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + postalCode.hashCode()
        result = 31 * result + timezone.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + continent.hashCode()
        result = 31 * result + subdivisions.hashCode()
        return result
    }

    override fun toString(): String {
        // The label reads IpLocation rather than the class name, so logs and any string-based
        // checks see that name.
        return "IpLocation(accuracyRadius=$accuracyRadius, latitude=$latitude, longitude=$longitude, postalCode=" +
                "$postalCode, timezone=$timezone, city=$city, country=$country, continent=$continent, subdivisions=$subdivisions)"
    }

}
