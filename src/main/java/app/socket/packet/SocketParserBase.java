/*
 * Abstract Parser base that gives subclasses one shared logger named after this class.
 */
package app.socket.packet;

import io.socket.parser.Parser;

import java.util.logging.Logger;

public abstract class SocketParserBase implements Parser {

    public static final Logger logger = Logger.getLogger(SocketParserBase.class.getName());

}
