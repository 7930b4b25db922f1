/*
 * Holds the package's C2D_MESSAGE permission name as a string constant.
 */
package jp.quanelio.BlockyKart;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE = "jp.quanelio.BlockyKart.permission.C2D_MESSAGE";
	}
}
