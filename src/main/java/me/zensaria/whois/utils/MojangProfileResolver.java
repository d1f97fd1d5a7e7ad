/*
 * Turns a username or UUID into a GameProfile through two HTTP lookups. A username lookup yields
 * only an id, which is then sent to the session server, whose answer supplies the name, id and
 * properties. Both lookups go through get, which sends one asynchronous request on the shared
 * client and passes the JSON object of a 200 answer to a reader function. The base addresses are
 * read from system properties on every call, so changing a property affects the next lookup.
 */
package me.zensaria.whois.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;
import com.mojang.authlib.properties.PropertyMap;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

/**
 * Looks players up on Mojang's services, or where the system properties whois.api and
 * whois.sessionserver point. Every failure ends in a TextMessageException.
 */
public class MojangProfileResolver {
    private static final HttpClient client = HttpClient.newHttpClient();

    public static CompletableFuture<GameProfile> resolveByUsernameAsync(Username username) {
        // The textures come from the UUID lookup.
        return get(System.getProperty("whois.api", "https://api.mojang.com")
                + "/users/profiles/minecraft/" + username, MojangProfileResolver::id)
                .thenCompose(MojangProfileResolver::resolveByUuidAsync);
    }

    public static CompletableFuture<GameProfile> resolveByUuidAsync(UUID uuid) {
        return get(System.getProperty("whois.sessionserver", "https://sessionserver.mojang.com")
                + "/session/minecraft/profile/" + uuid.toString().replace("-", ""), json -> {
            PropertyMap properties = new PropertyMap();
            // If properties is absent, getAsJsonArray returns null and this loop throws; get turns
            // that into PARSE_EXCEPTION.
            for (JsonElement element : json.getAsJsonArray("properties")) {
                String name = element.getAsJsonObject().get("name").getAsString();
                properties.put(name, new Property(name, element.getAsJsonObject().get("value").getAsString(), null));
            }
            return new GameProfile(id(json), json.get("name").getAsString(), properties);
        });
    }

    private static <T> CompletableFuture<T> get(String address, Function<JsonObject, T> reader) {
        HttpRequest request = HttpRequest.newBuilder(URI.create(address)).build();
        return client.sendAsync(request, HttpResponse.BodyHandlers.ofString()).handle((response, error) -> {
            // A transport error leaves no response, so it counts as status 0. For example, 204 or
            // 404 gives NO_PLAYER, 429 gives RATE_LIMITED, and 0 or 500 gives NO_INTERNET.
            int status = error == null ? response.statusCode() : 0;
            // A throw inside handle makes the returned future complete exceptionally, with the
            // exception wrapped in a CompletionException.
            if (status != 200)
                throw status == 204 || status == 404 ? TextMessageException.NO_PLAYER_EXCEPTION
                        : status == 429 ? TextMessageException.RATE_LIMITED_EXCEPTION
                        : TextMessageException.NO_INTERNET_EXCEPTION;
            // Malformed JSON, a body that is not an object, or a field missing in reader all raise
            // RuntimeExceptions, and each becomes PARSE_EXCEPTION.
            try {
                return reader.apply(JsonParser.parseString(response.body()).getAsJsonObject());
            } catch (RuntimeException e) {
                throw TextMessageException.PARSE_EXCEPTION;
            }
        });
    }

    // Mojang writes ids as 32 hex digits, without dashes.
    private static UUID id(JsonObject json) {
        // For example, 8667ba71b85a4004af54457a9734eed7 becomes
        // 8667ba71-b85a-4004-af54-457a9734eed7. An id that already has dashes contains no run of
        // 32 word characters, so it passes through unchanged.
        return UUID.fromString(json.get("id").getAsString()
                .replaceFirst("(\\w{8})(\\w{4})(\\w{4})(\\w{4})(\\w{12})", "$1-$2-$3-$4-$5"));
    }
}
