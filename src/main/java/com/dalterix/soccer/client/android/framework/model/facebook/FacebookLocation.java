/*
 * Copies the city, street, zip, state, country and coordinates of a Facebook Graph location into a
 * new object.
 */
package com.dalterix.soccer.client.android.framework.model.facebook;

import com.facebook.model.GraphLocation;

public class FacebookLocation
{
    private String city;
    private String street;
    private String zip;
    private String state;
    private String country;
    private double latitude;
    private double longitude;

    /**
     * graphLocation must be non-null, since each of its getters is called once and its value is
     * stored as returned.
     */
    public static FacebookLocation fromGraphLocation(GraphLocation graphLocation)
    {
        FacebookLocation facebookLocation = new FacebookLocation();
        facebookLocation.city = graphLocation.getCity();
        facebookLocation.street = graphLocation.getStreet();
        facebookLocation.zip = graphLocation.getZip();
        facebookLocation.state = graphLocation.getState();
        facebookLocation.country = graphLocation.getCountry();
        facebookLocation.latitude = graphLocation.getLatitude();
        facebookLocation.longitude = graphLocation.getLongitude();

        return facebookLocation;
    }
}
