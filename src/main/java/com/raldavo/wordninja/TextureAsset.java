/*
 * Reference-counted holder for a texture region, its resource and its asset path. The count starts
 * at 1 for the creator, retain adds one and release subtracts one. Nothing here frees anything
 * when the count reaches 0.
 */
package com.raldavo.wordninja;

class TextureAsset
{
	final WordNinjaActivity activity;
	private org.andengine.opengl.c.b.a region;
	private org.andengine.d.a.a.a.a.a.b resource;
	private int refCount;
	private String path;
	
	public TextureAsset(WordNinjaActivity wordNinjaActivity, 
			org.andengine.opengl.c.b.a tr,
			org.andengine.d.a.a.a.a.a.b resource,
			String path)
	{
		activity = wordNinjaActivity;
		region = tr;
		this.refCount = 1;
		this.path = path;
		this.resource = resource;
	}
	
	public org.andengine.opengl.c.b.a getRegion() 
	{
		return region;
	}
	
	public org.andengine.d.a.a.a.a.a.b getResource()
	{
		return resource;
	}
	
	public int getRefCount()
	{
		return refCount;
	}
	
	public void retain()
	{
		refCount++;
	}
	
	public void release()
	{
		--refCount;
	}
	
	public String getPath()
	{
		return path;
	}
}
