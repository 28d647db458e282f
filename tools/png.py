#!/usr/bin/env python3
"""Writes a placeholder image: one solid shape (a filled rectangle) in one colour.
Usage: python3 tools/png.py PATH.png RRGGBB [WIDTH HEIGHT]  (default 48x48)."""
import struct, sys, zlib

def chunk(kind, data):
    return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data) & 0xffffffff)

path, colour = sys.argv[1], bytes.fromhex(sys.argv[2])
w, h = (int(sys.argv[3]), int(sys.argv[4])) if len(sys.argv) > 4 else (48, 48)
rows = b''.join(b'\0' + colour * w for _ in range(h))
with open(path, 'wb') as f:
    f.write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(rows)) + chunk(b'IEND', b''))
