// Stand-in for the country service that MainViewModel asks, not compiled into the app. It answers in
// that service's shape, looking the caller's IPv4 address up in the ranges given after the port:
//   java stubs/CountryServer.java 8080 127.0.0.0/8=RU 192.168.0.0/16=DE
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;

public class CountryServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            byte[] body = answer(exchange.getRemoteAddress().getAddress(), args).getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    // Each range reads ADDRESS/BITS=CODE; the first that holds the caller gives its code.
    static String answer(InetAddress caller, String[] args) throws IOException {
        for (int i = 1; i < args.length && caller.getAddress().length == 4; i++) {
            String[] range = args[i].split("[/=]");
            long differentBits = (toInt(caller) ^ toInt(InetAddress.getByName(range[0]))) & 0xFFFFFFFFL;
            if (differentBits >>> (32 - Integer.parseInt(range[1])) == 0) {
                return "{\"status\":\"success\",\"countryCode\":\"" + range[2] + "\"}";
            }
        }
        return "{\"status\":\"fail\",\"message\":\"no range holds " + caller.getHostAddress() + "\"}";
    }

    static int toInt(InetAddress address) {
        return ByteBuffer.wrap(address.getAddress()).getInt();
    }
}
