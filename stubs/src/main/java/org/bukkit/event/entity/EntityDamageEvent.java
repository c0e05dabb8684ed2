// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

public class EntityDamageEvent {
	/**
	 * Only two of Bukkit's many damage causes exist here.
	 */
	public enum DamageCause { FALL, LAVA }

	private final Object entity;
	private final DamageCause cause;
	private boolean cancelled;

	public EntityDamageEvent(Object entity, DamageCause cause) { this.entity = entity; this.cause = cause; }

	public Object getEntity() { return entity; }
	public DamageCause getCause() { return cause; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
