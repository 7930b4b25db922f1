package com.socdm.d.adgeneration;

public final class R {
    public static final class string {
    	public static final int app_name=0x7f080059;
    }

	public static final class layout {
		public static final int adg_native_ad_template_rect_view = 0x7f03001b;
	}

	public static final class id {
		public static final int adg_native_ad_template_rect_view = 0x7f0c0099;
		public static final int adg_native_ad_template_rect_view_ad_mark = 0x7f0c009d;
		public static final int adg_native_ad_template_rect_view_cta_text = 0x7f0c009e;
		public static final int adg_native_ad_template_rect_view_media_container = 0x7f0c009a;
		public static final int adg_native_ad_template_rect_view_sponsored = 0x7f0c009c;
		public static final int adg_native_ad_template_rect_view_title = 0x7f0c009b;
	}

	public static final class drawable {
		public static final int adg_native_ad_template_rect_cta = 0x7f020053;
	}
}
