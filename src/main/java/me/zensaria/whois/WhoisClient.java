/*
 * Registers the whois client commands when the client starts, by hooking the Fabric client command
 * registration event into Register.
 */
package me.zensaria.whois;

import me.zensaria.whois.command.Register;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;

public class WhoisClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) ->
				Register.registerCommands(dispatcher));
	}
}
