/*
 * Keeps app-wide settings as one object stored in the object database reached through Store: a
 * flag for creating sample routines, token and secret strings, and a posting location. getInstance
 * loads or creates that object once. The setters change it only in memory, and saveInstance writes
 * it back.
 */
package com.cydelin.data.entities;

import java.util.Date;

import org.neodatis.odb.Objects;

public class Settings 
{
	/**
	 * Cached after the first getInstance call and shared by every caller.
	 */
	private static Settings instance = null;
	
	private boolean inNeedOfSampleRoutines = true;
	private String twitterToken = null;
	private String twitterSecret = null;
	private String facebookToken = null;
	/**
	 * Lifetime in seconds: -1 means unknown and 0 means no expiry, as getFacebookTokenExpiresOn
	 * reads it.
	 */
	private int facebookTokenTimeToLive = -1;
	/**
	 * Milliseconds since the epoch when the token was received; the lifetime is added to it to
	 * find the expiry.
	 */
	private long facebookTokenDateGiven = -1;
	private String postingLocation = null;
	
	private Settings()
	{		
	}

	/**
	 * The first stored Settings is used if one exists; otherwise a new default instance is saved
	 * at once so later runs find it.
	 */
	public static synchronized Settings getInstance()
	{
		if (instance == null)
		{
			Objects<Settings> ins = Store.getInstance().getObjectDatabase().getObjects(Settings.class);
	
			if (ins.hasNext())
			{
				instance = ins.next();
			}
			else
			{
				instance = new Settings();
				Store.getInstance().save(instance);
			}
		}
		return instance;
	}	
	
	/**
	 * Does nothing until getInstance has run, so it never stores a fresh default on its own.
	 */
	public static synchronized void saveInstance()
	{
		if (instance != null)
		{
			Store.getInstance().save(instance);
		}
	}

	public boolean isInNeedOfSampleRoutines()
	{
		return inNeedOfSampleRoutines;
	}

	public void setInNeedOfSampleRoutines(boolean inNeedOfSampleRoutines)
	{
		this.inNeedOfSampleRoutines = inNeedOfSampleRoutines;
	}

	public String getTwitterToken()
	{
		return twitterToken;
	}

	public void setTwitterToken(String twitterToken)
	{
		this.twitterToken = twitterToken;
	}

	public String getTwitterSecret()
	{
		return twitterSecret;
	}

	public void setTwitterSecret(String twitterSecret)
	{
		this.twitterSecret = twitterSecret;
	}

	public String getFacebookToken()
	{
		return facebookToken;
	}

	public void setFacebookToken(String facebookToken)
	{
		this.facebookToken = facebookToken;
	}
	
	public int getFacebookTokenTimeToLive()
	{
		return facebookTokenTimeToLive;
	}

	public void setFacebookTokenTimeToLive(int facebookTokenTimeToLive)
	{
		this.facebookTokenTimeToLive = facebookTokenTimeToLive;
	}

	public long getFacebookTokenDateGiven()
	{
		return facebookTokenDateGiven;
	}

	public void setFacebookTokenDateGiven(long facebookTokenDateGiven)
	{
		this.facebookTokenDateGiven = facebookTokenDateGiven;
	}
	
	/**
	 * With dateGiven 1,000,000 ms and a lifetime of 3600 s the result is 1,000,000 + 3,600,000 =
	 * 4,600,000 ms; a lifetime of -1 returns null and 0 returns the latest representable date.
	 */
	public Date getFacebookTokenExpiresOn()
	{
		Date expirationDate = null;
		if(this.facebookTokenTimeToLive == -1)
			;
		else if(this.facebookTokenTimeToLive == 0)
			expirationDate = new Date(Long.MAX_VALUE);
		else
			expirationDate = new Date(this.facebookTokenDateGiven + (this.facebookTokenTimeToLive * 1000L));
		return expirationDate;
	}

	public String getPostingLocation()
	{
		return this.postingLocation;
	}
	
	public void setPostingLocation(String location)
	{
		this.postingLocation = location;
	}
}
