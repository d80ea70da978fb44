/*
 * Copies the set fields of a user ad profile onto an ad request. The two-argument constructor
 * applies the profile at once. The no-argument one creates an empty request and profile and leaves
 * applying to a later applyProfile call, after which getAdRequest hands back the filled request.
 */
package com.telroZa.ads;

import android.location.Location;

import com.google.ads.AdRequest;

/**
 * Builds an AdRequest from a user ad profile.
 *
 */
public class AdRequestBuilder {
	
	private static final String logTag = AdRequestBuilder.class.getSimpleName();
    private AdRequest adRequest;
    
    private UserAdProfile profile;
    
    public AdRequestBuilder()
    {
    	adRequest = new AdRequest();
    	profile = new UserAdProfile();
    }
    
    public AdRequestBuilder(AdRequest request, UserAdProfile userProfile)
    {
    	adRequest = request;
    	profile = userProfile;
    	applyProfile();
    }
    
    
    /**
     * Null request or profile is replaced by a fresh one, then only non-null profile values are
     * copied, so values already on the request stay when the profile lacks them.
     */
    public void applyProfile()
    {
    	if ( adRequest == null )
    		adRequest = new AdRequest();
    	
    	// Apply values from profile.
    	if ( profile == null )
    		profile = new UserAdProfile();
    	
    	if ( profile.getGender() != null )
    		adRequest.setGender(profile.getGender());
    	
    	if ( profile.getBirthday() != null )
    		adRequest.setBirthday(profile.getBirthday());

    	if ( profile.getKeywords() != null )
    		adRequest.setKeywords(profile.getKeywords());

    	// A location is attached only when both coordinates are present; one alone is ignored.
    	if ( profile.getLatitude() != null && profile.getLongitude() != null )
    	{
    		Location location = new Location("Appsgeyser");
    		location.setLatitude(profile.getLatitude());
    		location.setLongitude(profile.getLongitude());
    		adRequest.setLocation(location);
    	}
    }
    
    public AdRequest getAdRequest()
    {
    	return adRequest;
    }
}
