// Stand-in for the game (host; no registry serves it): its math helpers.
package unnamed;

public class kx
{
	public static float a(float angle)
	{
		return (float) Math.sin(angle);
	}
	
	public static float b(float angle)
	{
		return (float) Math.cos(angle);
	}
	
	public static int c(double value)
	{
		return (int) Math.floor(value);
	}
	
	public static float e(float value)
	{
		return Math.abs(value);
	}
}
