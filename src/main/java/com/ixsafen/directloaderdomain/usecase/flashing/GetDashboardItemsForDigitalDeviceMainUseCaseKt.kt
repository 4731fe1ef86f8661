package com.ixsafen.directloaderdomain.usecase.flashing
