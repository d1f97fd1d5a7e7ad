/*
 * Unchecked exception whose message is translated text, used to carry lookup errors shown to the
 * user. The shared constants cover the lookup failures and are thrown or stored as they are.
 */
package me.zensaria.whois.utils;

import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;

public class TextMessageException extends RuntimeException {
    public static final TextMessageException NO_INTERNET_EXCEPTION =
            new TextMessageException("whois.viewer.exception.no_internet");
    public static final TextMessageException NO_PLAYER_EXCEPTION =
            new TextMessageException("whois.viewer.exception.no_player");
    public static final TextMessageException INTERRUPTED_EXCEPTION =
            new TextMessageException("whois.viewer.exception.interrupted");
    public static final TextMessageException PARSE_EXCEPTION =
            new TextMessageException("whois.viewer.exception.parse");
    public static final TextMessageException RATE_LIMITED_EXCEPTION =
            new TextMessageException("whois.viewer.exception.rate_limited");

    public TextMessageException(String translationKey) {
        // The key is translated once, when the exception is built, in the language loaded at that
        // moment; the constants are built when the class first loads.
        super(I18n.get(translationKey));
    }

    public Component getText() {
        // Wrapped as a literal because the message is already translated.
        return Component.literal(getMessage());
    }
}
