// Stand-in for the game (host; no registry serves it): a player on the server.
package unnamed;

public class jc extends sq
{
	public final InteractionManager c = new InteractionManager();
	
	public jc(aab world)
	{
		super(world);
	}
}
