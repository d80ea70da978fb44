/*
 * Stand-in for the ad SDK's AdRequest, which no package registry here serves. It only keeps what
 * is set on it, so that the app's ads/ code runs and can be checked; it requests no ads.
 */
package com.google.ads;

import android.location.Location;

import java.util.Date;
import java.util.Set;

public class AdRequest
{
	public enum Gender
	{
		UNKNOWN,
		MALE,
		FEMALE
	}

	private Gender gender;
	private Date birthday;
	private Set keywords;
	private Location location;

	public void setGender(Gender gender)
	{
		this.gender = gender;
	}

	public void setBirthday(Date birthday)
	{
		this.birthday = birthday;
	}

	public void setKeywords(Set keywords)
	{
		this.keywords = keywords;
	}

	public void setLocation(Location location)
	{
		this.location = location;
	}

	public Gender getGender()
	{
		return gender;
	}

	public Date getBirthday()
	{
		return birthday;
	}

	public Set getKeywords()
	{
		return keywords;
	}

	public Location getLocation()
	{
		return location;
	}
}
