/*
 * Tracks the selector's progress as four optional nested objects, one per level from province down
 * to street, each with its own id, name and zip code. The selector fills a level by building the
 * nested object and passing it to the matching setter, and a null field means that level is not
 * picked yet. Since every level carries a zipCode, the most specific zip is found by checking
 * street, then district, city and province in turn.
 */
package com.mirevex.tianmeiliveseller.bean.cityselector;

/**
 * What the selector has picked so far at each level; a null level was not picked.
 */
public class ChoseAddressData {

    /**
     * Setting a higher level does not clear the lower ones. A caller that changes the province
     * must null city, district and street itself, or stale picks remain.
     */
    private Province province;
    private City city;
    private District district;
    private Street street;

    public Province getProvince() {
        return province;
    }

    public void setProvince(Province province) {
        this.province = province;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public District getDistrict() {
        return district;
    }

    public void setDistrict(District district) {
        this.district = district;
    }

    public Street getStreet() {
        return street;
    }

    public void setStreet(Street street) {
        this.street = street;
    }

    /**
     * One province pick: a plain holder with no checks, so id, name and zip may be set
     * independently and any of them may stay null.
     */
    public static class Province {
        private String provinceId;
        private String provinceName;
        private String zipCode;

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getZipCode() {
            return zipCode;
        }

        public void setZipCode(String zipCode) {
            this.zipCode = zipCode;
        }
    }

    /**
     * One city pick, shaped like Province; nothing here links it to the province it belongs to.
     */
    public static class City {
        private String cityId;
        private String cityName;
        private String zipCode;

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getZipCode() {
            return zipCode;
        }

        public void setZipCode(String zipCode) {
            this.zipCode = zipCode;
        }
    }

    /**
     * One district pick with the same id, name and zip shape as the other levels.
     */
    public static class District {
        private String districtId;
        private String districtName;
        private String zipCode;

        public String getDistrictId() {
            return districtId;
        }

        public void setDistrictId(String districtId) {
            this.districtId = districtId;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public String getZipCode() {
            return zipCode;
        }

        public void setZipCode(String zipCode) {
            this.zipCode = zipCode;
        }
    }

    /**
     * The deepest level; when it is set, its zipCode is the most specific one this object holds.
     */
    public static class Street {
        private String streetId;
        private String streetName;
        private String zipCode;

        public String getStreetId() {
            return streetId;
        }

        public void setStreetId(String streetId) {
            this.streetId = streetId;
        }

        public String getStreetName() {
            return streetName;
        }

        public void setStreetName(String streetName) {
            this.streetName = streetName;
        }

        public String getZipCode() {
            return zipCode;
        }

        public void setZipCode(String zipCode) {
            this.zipCode = zipCode;
        }
    }
}
