/*
 * Holds the gender, birthday, keywords and coordinates used for ad targeting. The full constructor
 * parses each from a string, and the getters read the results back. Input that fails to parse is
 * logged and leaves its field null. The no-argument constructor leaves every field null, gender
 * included.
 */
package com.telroZa.ads;

import android.util.Log;

import com.google.ads.AdRequest.Gender;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * User profile needed to deliver more appropriate ads.
 *
 */
public class UserAdProfile {
    
    private String userTag;
    private Set keywords;
    private Gender gender;
    private Date birthday;  //null
    private Double latitude;
    private Double longitude;
    
    private static final String logTag = UserAdProfile.class.getSimpleName();
    
    public UserAdProfile() {}
    
    public UserAdProfile(String userTag,
    					 String keywordList, // Separated by ','. Can be null.
                              String genderStr, // "male" or "female". Can be null.
                              String birthdayStr, // Date string in format "yyyy-MM-dd". Can be null.
                              String latStr,
                              String lonStr) {
    	this.userTag = "";
    	if ( userTag != null )
    		this.userTag = userTag;
    	
    	// Splitting keeps empty pieces and the set drops duplicates after trimming, so "a, b,,a"
    	// gives the three keywords "a", "b" and "".
    	keywords = null;
    	if ( keywordList != null )
    	{
    		String[] keywords_array = keywordList.split(",");
    		keywords = new HashSet(keywords_array.length);
    		for ( String keyword : keywords_array )
    		{
    			keywords.add(keyword.trim());
    		}
    	}
    	
    	// A string other than male or female in any letter case, such as "Male " with a trailing
    	// space, leaves gender UNKNOWN, so a profile built here never has a null gender.
    	gender = Gender.UNKNOWN;
    	if ( genderStr != null )
    	{
    		if ( genderStr.compareToIgnoreCase("male") == 0 )
    			gender = Gender.MALE;
    		else
    			if ( genderStr.compareToIgnoreCase("female") == 0 )
    				gender = Gender.FEMALE; 
    	}
    	
    	
    	// Without a birthday string the field keeps its default of null.
    	if (birthdayStr != null)
    	{
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			try 
			{
				birthday = sdf.parse(birthdayStr);
			}
			catch (Exception e) 
			{
				birthday = null;
				if ( e.getMessage() != null )
					Log.e(logTag, e.getMessage());
			}
    	}
    	
    	// Both coordinates are reset together on a parse failure, so with "12.5" and "north" the
    	// latitude already parsed is cleared too and no location is set on the request.
    	latitude = null;
    	longitude = null;
    	
    	if ( latStr != null && lonStr != null )
    	{
    		try
    		{
        		latitude = Double.parseDouble(latStr);
        		longitude = Double.parseDouble(lonStr);
    		}
    		catch (NumberFormatException e)
    		{
    			latitude = null;
    			longitude = null;
    	        if ( e.getMessage() != null )
    	            Log.e(logTag, e.getMessage());
    	        else
    	        	e.printStackTrace();
    		}
    	}
    }

	public String getUserTag() {
		return userTag;
	}

	public Set getKeywords() {
		return keywords;
	}

	public Gender getGender() {
		return gender;
	}

	public Date getBirthday() {
		return birthday;
	}

	public Double getLatitude() {
		return latitude;
	}

	public Double getLongitude() {
		return longitude;
	}
}
