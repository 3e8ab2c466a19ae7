// Stand-in for the game (host; no registry serves it): picks random spots for creatures.
package unnamed;

import java.util.Random;

public class pz
{
	/** A random spot within the ranges of the creature, on the side away from the point, or null outside the world. */
	public static arc b(nr creature, int horizontal, int vertical, arc away)
	{
		Random random = creature.aE();
		double x = random.nextInt(2 * horizontal + 1) - horizontal;
		double y = random.nextInt(2 * vertical + 1) - vertical;
		double z = random.nextInt(2 * horizontal + 1) - horizontal;
		
		if(x * (creature.u - away.c) + y * (creature.v - away.d) + z * (creature.w - away.e) < 0.0D)
		{
			x = -x;
			y = -y;
			z = -z;
		}
		
		arc spot = creature.q.U().a(kx.c(creature.u + x) + 0.5D, kx.c(creature.v + y), kx.c(creature.w + z) + 0.5D);
		return creature.q.f(kx.c(spot.c), kx.c(spot.d), kx.c(spot.e)) ? spot : null;
	}
}
