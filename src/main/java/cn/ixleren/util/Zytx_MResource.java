package cn.ixleren.util;

import android.content.Context;

public class Zytx_MResource {
	// className is the resource type: "layout", "id", "string", ...
	public static int getIdByName(Context context, String className, String name) {
		return context.getResources().getIdentifier(name, className, context.getPackageName());
	}
}
