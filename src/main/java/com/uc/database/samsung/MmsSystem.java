/*
 * Removes each space followed by character 0x07 from text; null yields an empty string.
 */
package com.uc.database.samsung;

public class MmsSystem
{
	public static String getMessageIgnoreSymbol(String str)
	{
		if(str == null)
		{
			return "";
		}
		else
		{
			return str.replaceAll(" " + (char)0x07, "");
		}
	}
}
