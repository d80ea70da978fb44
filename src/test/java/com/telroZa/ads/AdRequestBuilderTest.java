/*
 * Robolectric tests that AdRequestBuilder copies a user ad profile into an AdRequest as gender,
 * keyword set, birthday and location, and leaves out values it cannot parse.
 */
package com.telroZa.ads;

import com.google.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AdRequestBuilderTest
{
	@Test
	public void profileFillsRequest()
	{
		// Keywords are split on commas, trimmed and deduplicated: "news, sport,news" gives {news,
		// sport}.
		UserAdProfile profile = new UserAdProfile("tag", "news, sport,news", "Female", "1990-05-17", "52.5", "13.4");
		AdRequest request = new AdRequest();
		// A request that is passed in is filled in place and returned as the same object.
		assertSame(request, new AdRequestBuilder(request, profile).getAdRequest());
		assertEquals(AdRequest.Gender.FEMALE, request.getGender());
		assertEquals(new HashSet<>(Arrays.asList("news", "sport")), request.getKeywords());
		assertEquals("1990-05-17", new SimpleDateFormat("yyyy-MM-dd").format(request.getBirthday()));
		assertEquals(52.5, request.getLocation().getLatitude(), 0);
		assertEquals(13.4, request.getLocation().getLongitude(), 0);
	}

	@Test
	public void badProfileValuesAreLeftOut()
	{
		// Unparsable values stay unset. "other" gives UNKNOWN, a dotted date gives no birthday,
		// and a non-numeric longitude drops the whole location. A null request makes the builder
		// create its own.
		UserAdProfile profile = new UserAdProfile(null, null, "other", "17.05.1990", "52.5", "east");
		AdRequest request = new AdRequestBuilder(null, profile).getAdRequest();
		assertEquals(AdRequest.Gender.UNKNOWN, request.getGender());
		assertNull(request.getKeywords());
		assertNull(request.getBirthday());
		assertNull(request.getLocation());
	}
}
