// Stand-in for the Chartboost SDK's error types, which no package registry here serves: only
// the error the stand-in reports.
package com.chartboost.sdk.Model;

public class CBError
{
	public enum CBImpressionError
	{
		NO_AD_FOUND
	}
}
