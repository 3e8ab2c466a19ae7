// Stand-in for the game (host; no registry serves it): an entity selector.
package unnamed;

public interface my
{
	boolean a(mp entity);
}
